/*
 * Draws a bitmap resource that scrolls sideways in an endless loop inside the view's padded area.
 * The first onDraw reads the laid-out size and then loads the image. startScroll posts a runnable
 * every mSpaceTime ms; each tick advances mDeviation, wraps it by the bitmap width and
 * invalidates. onDraw then stretches the whole bitmap into the view, unless the bitmap is
 * relatively wider than the view. In that case drawBitmapMethod2 maps a view-sized window starting
 * at mDeviation onto the canvas, and joins the bitmap's start after its end when the window runs
 * past it.
 */
package com.pelmelio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.util.AttributeSet
import com.pelmelio.R
import com.pelmelio.app.displayMetrics

class PictureScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MyImageView(context, attrs, defStyleAttr) {

    private var mSpaceTime = 30//迭代时长
    private var mSpaceDistance = 4f//迭代距离

    private var mHeight: Float = 0.toFloat()//高度
    private var mBitmap: Bitmap? = null
    private var mWidth: Float = 0.toFloat()
    private var mBitmapHeight: Float = 0.toFloat()
    private var mBitmapWidth: Float = 0.toFloat()

    private var mBitmapResourceId: Int = 0
    private var mNeedInit = true
    /**
     * Horizontal scroll offset in bitmap pixels, kept in [0, mBitmapWidth) by the runnable.
     */
    private var mDeviation: Float = 0.toFloat()

    /**
     * Four corners as x,y pairs: 0-1 top-left, 2-3 top-right, 4-5 bottom-right, 6-7 bottom-left;
     * refilled on each frame to build mMatrix.
     */
    private var mSrcPoints = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var mDstPoints = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    private var mMatrix = Matrix()
    private var mPaint = Paint()

    private var mSRect: Rect? = null//图片位置
    private var mDRect: Rect? = null//画布位置

    private var mPaintFlagsDrawFilter: PaintFlagsDrawFilter? = null


    init {
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // Width and height are only known after layout, so setup waits for the first draw; it runs
        // once and always loads R.drawable.ic_service_map, replacing any id set earlier.
        if (mNeedInit) {
            mNeedInit = false
            initParams()
            setImageId(R.drawable.ic_service_map)
        }
        // The matrix draws pass no Paint, so anti-aliasing and bitmap filtering come from this
        // canvas filter.
        canvas.drawFilter = mPaintFlagsDrawFilter
        try {
            if (mBitmap != null && !mBitmap!!.isRecycled) {
                // When the bitmap is relatively wider than the view, it scrolls at full view
                // height; otherwise mSRect is stretched over the whole view with no scrolling.
                if (mBitmapWidth / mBitmapHeight > mWidth / mHeight) {
                    drawBitmapMethod2(canvas)
                } else {
                    mDRect!!.set(0, 0, mWidth.toInt(), mHeight.toInt())
                    canvas.drawBitmap(mBitmap!!, mSRect, mDRect!!, mPaint)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawBitmapMethod2(canvas: Canvas) {
        // Right edge of the visible window in bitmap pixels: the view width scaled to bitmap
        // units, plus the offset. E.g. view 1000x500, bitmap 3000x600: the window is 1200 wide, so
        // mDeviation 2000 gives 3200.
        val SpaceRight = mWidth * mBitmapHeight / mHeight + mDeviation
        // The window fits inside the bitmap, so one quad-to-quad mapping covers the whole view.
        if (SpaceRight < mBitmapWidth) {
            mSrcPoints[6] = mDeviation//左边
            mSrcPoints[0] = mDeviation
            mSrcPoints[3] = 0f
            mSrcPoints[1] = 0f
            mSrcPoints[4] = SpaceRight//右边
            mSrcPoints[2] = SpaceRight
            mSrcPoints[7] = mBitmapHeight//下边
            mSrcPoints[5] = mBitmapHeight

            mDstPoints[6] = 0f//左边
            mDstPoints[0] = 0f
            mDstPoints[3] = 0f
            mDstPoints[1] = 0f
            mDstPoints[4] = mWidth//右边
            mDstPoints[2] = mWidth
            mDstPoints[7] = mHeight//下边
            mDstPoints[5] = mHeight
            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)
            canvas.drawBitmap(mBitmap!!, mMatrix, null)
        } else {
            // 超出图片右端：先画剩余的尾部，再从图片开头接上
            val oneWidth = (mBitmapWidth - mDeviation) * mHeight / mBitmapHeight
            mSrcPoints[6] = mDeviation//左边
            mSrcPoints[0] = mDeviation
            mSrcPoints[3] = 0f
            mSrcPoints[1] = 0f
            mSrcPoints[4] = mBitmapWidth//右边
            mSrcPoints[2] = mBitmapWidth
            mSrcPoints[7] = mBitmapHeight//下边
            mSrcPoints[5] = mBitmapHeight

            mDstPoints[6] = 0f//左边
            mDstPoints[0] = 0f
            mDstPoints[3] = 0f
            mDstPoints[1] = 0f
            mDstPoints[4] = oneWidth//右边
            mDstPoints[2] = oneWidth
            mDstPoints[7] = mHeight//下边
            mDstPoints[5] = mHeight
            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)
            canvas.drawBitmap(mBitmap!!, mMatrix, null)

            // Second piece: the first SpaceRight - mBitmapWidth bitmap pixels (200 in the example)
            // fill the rest of the view, from oneWidth to mWidth.
            mSrcPoints[6] = 0f//左边
            mSrcPoints[0] = 0f
            mSrcPoints[3] = 0f
            mSrcPoints[1] = 0f
            mSrcPoints[4] = SpaceRight - mBitmapWidth//右边
            mSrcPoints[2] = mSrcPoints[4]
            mSrcPoints[7] = mBitmapHeight//下边
            mSrcPoints[5] = mSrcPoints[7]

            mDstPoints[6] = oneWidth//左边
            mDstPoints[0] = oneWidth
            mDstPoints[3] = 0f
            mDstPoints[1] = 0f
            mDstPoints[4] = mWidth//右边
            mDstPoints[2] = mDstPoints[4]
            mDstPoints[7] = mHeight//下边
            mDstPoints[5] = mDstPoints[7]

            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)
            canvas.drawBitmap(mBitmap!!, mMatrix, null)
        }
    }

    fun setImageId(indexId: Int) {
        mBitmapResourceId = indexId
        initBitmap()
    }

    private fun initBitmap() {
        try {
            // Target size is the display height, capped at 1200 pixels.
            val reSize = if (displayMetrics.heightPixels > 1200) 1200 else displayMetrics.heightPixels
            val options = BitmapFactory.Options()
            options.outHeight = reSize
            options.outWidth = reSize
            mBitmap = BitmapFactory.decodeResource(context.resources, mBitmapResourceId, options)
            mBitmapWidth = mBitmap!!.width.toFloat()
            mBitmapHeight = mBitmap!!.height.toFloat()
            // Needs mSRect from initParams; before that this throws, and the swallowed exception
            // leaves the bitmap and its sizes stored.
            mSRect!!.set(0, 0, mWidth.toInt(), mBitmapHeight.toInt())
        } catch (e: Exception) {
        }

    }

    private fun initParams() {
        mPaintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Size is read once; later layout changes are not picked up because mNeedInit is never set
        // back.
        mWidth = (width - paddingLeft - paddingRight).toFloat()
        mHeight = (height - paddingTop - paddingBottom).toFloat()
        mSRect = Rect()
        mDRect = Rect(0, 0, mWidth.toInt(), mHeight.toInt())
    }

    fun startScroll() {
        try {
            // Clears any pending tick first, so repeated calls never run two loops at once.
            removeCallbacks(mRunnable)
            postDelayed(mRunnable, mSpaceTime.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun stopScroll() {
        try {
            removeCallbacks(mRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var mRunnable: Runnable = Runnable {
        try {
            // Until a bitmap is loaded the offset stays put, but the loop keeps reposting, so
            // scrolling begins once the sizes are known.
            if (mBitmapHeight != 0f && mBitmapWidth != 0f) {

                // Step per tick; in the example 4*500/600 ≈ 3.33. The modulo then wraps the offset
                // back to the bitmap start.
                mDeviation += mSpaceDistance * mHeight / mBitmapHeight
                mDeviation %= mBitmapWidth

                invalidate()
            }
            // Reschedules itself, so the loop runs until stopScroll removes it.
            postDelayed(mRunnable, mSpaceTime.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
