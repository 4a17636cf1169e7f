/*
 * Top-level Kotlin extension helpers shared across the app: dp conversion, resource lookups,
 * Intent building, toasts, clipboard, empty-state views for BaseQuickAdapter lists, number,
 * traffic and price formatting, a coroutine countdown, and URL and subscription-string handling.
 * Many of them reach resources, system services and the layout inflater through the
 * application-wide MyApp.context, so they work without an Activity but resolve against application
 * resources. The four toast helpers write the shared Toaster view and gravity before each show, so
 * that setup stays in place for any later Toaster call. The JvmName makes Java callers see these
 * as static methods of ExtKt, and three helpers get the shorter Java names stringOf, colorOf and
 * dpOf.
 */
@file:JvmName("ExtKt")

package com.pelmelio.app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.kr328.clash.core.model.Proxy
import com.hjq.toast.Toaster
import com.pelmelio.R
import com.pelmelio.databinding.ViewEmptyMsgBinding
import com.pelmelio.databinding.ViewEmptyTextBinding
import com.pelmelio.databinding.ViewSpaceBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.utils.encryptMD5
import java.net.URL
import java.text.NumberFormat
import kotlin.jvm.internal.OooO0o_2
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

//定义kotlin扩展函数 工具类
val displayMetrics: DisplayMetrics
    get() = MyApp.context.resources.displayMetrics

//相对距离转绝对距离
val Int.dp: Int
    get() {
        // Rounds by adding 0.5 before truncating. For example, 10 at density 2.625 gives 26.25 +
        // 0.5 = 26.75, which becomes 26. Negative input truncates toward zero, so -10 gives -25.
        val density = displayMetrics.density
        return (this * density + 0.5f).toInt()
    }

/*------------启动Activity------------*/
//1.返回一个Intent 用来startActivity(intent)
inline fun <reified T : Any> Context.intentOf(vararg pairs: Pair<String, Any?>): Intent {
    // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so every pair
    // must use a Bundle-compatible type.
    val bundle = bundleOf(*pairs)
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    return intent
}

//2.使用Bundle返回一个Intent
inline fun <reified T : Any> Context.intentOf(bundle: Bundle): Intent {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    return intent
}

//3.直接启动Activity
inline fun <reified T : Activity> Context.startActivity(
    vararg pairs: Pair<String, Any>,
    block: Intent.() -> Unit = {}
) {
    val bundle = bundleOf(*pairs)
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    // The block runs after the extras are attached, so it can add flags or overwrite any extra
    // passed in pairs.
    intent.apply(block)
    startActivity(intent)
}

/**
 * 魔法代码 隐藏软键盘
 */
fun Activity.hideSoftInput() {
    val inputMethodManager =
        getSystemService(InputMethodManager::class.java) as InputMethodManager

    val currentFocus = currentFocus
    // With no focused view there is no window token to pass, so nothing is hidden.
    if (currentFocus != null && inputMethodManager.isActive) {
        val windowToken = currentFocus.windowToken
        // The window token is null while the focused view is not attached to a window.
        if (windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
/*------------启动Activity------------*/


/*
  EditText文本焦点移置末端
*/
fun EditText.textFocusEnd() {
    // Moves the cursor after the last character, for example after setText, so typing continues at
    // the end.
    val length = this.editableText.toString().length
    this.setSelection(length)
}

/*******************Toast******************/
fun String.toastSuccess() {
    // setView and setGravity change Toaster's global style, so each variant must set them again
    // before showing. Every toast sits 100dp above the bottom edge.
    Toaster.setView(R.layout.toast_success)
    Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp)
    Toaster.show(this)
}

fun String.toastError() {
    Toaster.setView(R.layout.toast_error)
    Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp)
    Toaster.show(this)
}

fun String.toastWarning() {
    Toaster.setView(R.layout.toast_warning)
    Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp)
    Toaster.show(this)
}

fun String.toastInfo() {
    Toaster.setView(R.layout.toast_info)
    Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp)
    Toaster.show(this)
}
/*******************Toast******************/

//删除超链接下划线
fun TextView.removeLinksUnderline() {
    // Copies the current text so spans can be added even when the TextView holds plain,
    // non-spannable text.
    val spanned = SpannableString(text)
    for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        // Adds, over each URLSpan's range, a subclass that keeps the same URL and click handling
        // but draws without an underline and in the blue_677 color.
        spanned.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = R.color.blue_677.asColor
            }
        }, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
    }
    // Only links already present as URLSpans at call time are restyled. Text set later has to go
    // through this again.
    text = spanned
}


//分隔空间
fun spaceView(width: Int, height: Int): View {
    // Inflated with the application context and no parent. The caller adds the returned root to a
    // container, and the space child's width and height come from the arguments in pixels.
    val binding = ViewSpaceBinding
        .inflate(LayoutInflater.from(MyApp.context))
    binding.spaceView.apply {
        val layoutParams = layoutParams
        layoutParams.width = width
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
    return binding.root
}

//绝对路径
fun String.apiSplicingSubUrl(): String {
    // The receiver is the base address. The token is read from UserHelper each time this is
    // called, so it reflects the current login.
    return "${this}/api/v1/client/subscribe?token=${UserHelper.instance.token}"
}


/*
  处理订阅链接 为空时拼接默认订阅地址
*/
fun String?.handleSubUrlFlag(): String {
    // Null or empty input builds the default subscription address from the configured base URL and
    // the current token. Any other value is returned unchanged.
    return if (this.isNullOrEmpty())
        ConfigHelper.instance.baseUrl + "/api/v1/client/subscribe?token=" + UserHelper.instance.token
    else this
}

/**
 *  按照size自动显示流量单位
 */
fun Double.flowAutoShow(): String {
    val GB = (1024 * 1024 * 1024).toLong()//定义GB的计算常量
    val MB = (1024 * 1024).toLong()//定义MB的计算常量
    val KB = 1024.toLong()//定义KB的计算常量
    val TB = GB * KB//定义TB的计算常量
    val PB = KB * TB//定义PB的计算常量
    // The unit is chosen from the magnitude, but the signed value is divided. So 1536.0 gives 1.5
    // and -2048.0 gives -2.
    val size = abs(this)
    val result1: String?
    result1 = if (size >= PB) {
        (this / PB).format(decMax = 2) + ""
    } else if (size >= TB) {
        (this / TB).format(decMax = 2) + ""
    } else if (size >= GB) {
        (this / GB).format(decMax = 2) + ""
    } else if (size >= MB) {
        (this / MB).format(decMax = 2) + ""
    } else if (size >= KB) {
        (this / KB).format(decMax = 2) + ""
    } else {
        // Values under 1024 are only formatted and are not scaled.
        this.format(decMax = 2) + ""
    }
    return result1
}

/**
 * double 格式化
 */
fun Double.format(
    intMin: Int? = null,
    intMax: Int? = null,
    decMin: Int? = null,
    decMax: Int? = null
): String {
    // The formatter uses the default locale, so the decimal separator follows the device locale.
    val numberFormat = NumberFormat.getNumberInstance()
    intMin?.let { numberFormat.minimumIntegerDigits = it }//整数位 最小几位 缺失自动补0
    intMax?.let { numberFormat.maximumIntegerDigits = it }//整数位 最大几位 超出数据则舍去
    decMin?.let { numberFormat.minimumFractionDigits = it }//小数位 最小几位 缺失自动补0
    decMax?.let { numberFormat.maximumFractionDigits = it }//小数位 最大几位 超出数据则舍去
    // Grouping is turned off, so 1234567.5 comes out without thousands separators.
    numberFormat.isGroupingUsed = false//分割单位 1,000（千 逗号）这样
    return numberFormat.format(this)
}

/**
 * 流的方式实现倒计时 并提供回调
 * 每隔1000毫秒减一 直到0
 */
fun Int.startCountdownCoroutines(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job {
    // Starting from 3, the flow emits 3, 2, 1 and 0, one second apart. A negative receiver gives
    // an empty range: onStart still runs, but there are no ticks and no onFinish.
    val count = this
    return flow {
        for (index in count downTo 0) {
            emit(index)
            // The delay also runs after 0 is emitted, so the job ends about one second after the
            // last tick.
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart {
            onStart()
        }.onEach {
            onTick(it)
            // onFinish runs only on the tick whose value is below 1, which is the final 0, right
            // after onTick for that value.
            if (it < 1) onFinish()
        }.launchIn(scope)//收集响应
}

inline fun String?.copyToClipboard() {
    // Null or empty text shows the error toast and leaves the clipboard unchanged.
    if (this.isNullOrEmpty()) {
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        return
    }
    try {
        val clipboard =
            MyApp.context.getSystemService(ClipboardManager::class.java) as ClipboardManager
        // The same string is used as both the clip label and the clip content.
        clipboard.setPrimaryClip(ClipData.newPlainText(this, this))
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
    } catch (e: Exception) {
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
    }
}

//流量值等于不限量标记时显示对应文字
fun Long?.matchTrafficUnlimited(): String {
    // If controlData or trafficUnlimited is missing, the value being compared is null. A null
    // receiver then matches and returns the fallback text.
    val unlimited = ConfigHelper.instance.controlData?.trafficUnlimited
    return if (this == unlimited?.value) {
        // When the flag matches but has no text, the fixed fallback string is shown.
        unlimited?.text ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    } else {
        "${this}"
    }
}

/**
 * 时间戳格式化
 */
fun Long?.dateFormat(
    type: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
): String {
    // A null timestamp is formatted as 0, the epoch.
    return DateUtils.format(this ?: 0L, type)
}

/**
 * 保留两位 小数
 */
fun Int?.toPriceShow(): String {
    if (this == null) return OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    // The value is in hundredths. 1999 gives 19.99 and 5 gives 0.05, always with exactly two
    // decimals.
    return (this.toDouble() / 100).format(decMin = 2, decMax = 2)
}

//获取颜色
val Int.asColor: Int
    get() = ContextCompat.getColor(MyApp.context, this)

//获取字符串
val Int.asString: String
    get() = MyApp.context.resources.getString(this)

/**
 * Java-facing wrappers, so Java code can call ExtKt.stringOf, ExtKt.colorOf and ExtKt.dpOf instead
 * of the property getters.
 */
@JvmName("stringOf")
fun getAsString(id: Int): String = id.asString

@JvmName("colorOf")
fun getAsColor(id: Int): Int = id.asColor

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/**
 * 检验字符串是否为邮箱
 * @return true --> 是的邮箱
 */
fun String.isEmail(): Boolean {
    // Only checks that both substrings occur somewhere, in any order and position. The address
    // structure is not validated.
    return contains(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) &&
            contains(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 * 告知BaseQuickAdapter他是一个空展示字符串
 */
fun BaseQuickAdapter<*, *>.setErrorText(msg: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
    // Inflated without attaching to a parent, because the adapter takes ownership of the empty
    // view.
    val msgAdapter: ViewEmptyTextBinding = ViewEmptyTextBinding
        .inflate(LayoutInflater.from(this.context), null, false)
    msgAdapter.textView.text = msg
    setEmptyView(msgAdapter.root)
}

/**
 * 告知BaseQuickAdapter他是一个空展示布局样式
 */
fun BaseQuickAdapter<*, *>.setErrorView(
    msg: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
    icon: Int = R.raw.lottie_error
) {
    val msgAdapter: ViewEmptyMsgBinding = ViewEmptyMsgBinding
        .inflate(LayoutInflater.from(this.context), null, false)
    msgAdapter.textView.text = msg
    msgAdapter.lottieView.setAnimation(icon)
    setEmptyView(msgAdapter.root)
}

/**
 * This helper shares the adapter's setEmptyView name. The call at the end passes a View, so it
 * goes to the adapter's own method and not back into this function.
 */
fun BaseQuickAdapter<*, *>.setEmptyView(
    msg: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
    icon: Int? = null
) {
    val msgAdapter: ViewEmptyMsgBinding = ViewEmptyMsgBinding
        .inflate(LayoutInflater.from(this.context), null, false)
    msgAdapter.textView.text = msg

    // apply returns the non-null icon, so the elvis branch runs only when icon is null. In that
    // case the animation view is hidden.
    icon?.apply { msgAdapter.lottieView.setAnimation(this) }
        ?: also { msgAdapter.lottieView.visibility = View.GONE }

    setEmptyView(msgAdapter.root)
}

/*
  浏览器打开Url
*/
fun Context.openBrowserUrl(url: String) {
    // startActivity throws ActivityNotFoundException if no installed app can handle the intent.
    this.startActivity(
        Intent(
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            Uri.parse(url)
        )
    )
}

/**
 * 获取网络是否可用
 */
fun isConnected(): Boolean {
    val connectivityManager =
        MyApp.context.getSystemService(ConnectivityManager::class.java) as? ConnectivityManager
            ?: return false
    // Reports only that the active network declares the internet capability. It returns false when
    // the service or the active network is missing.
    return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}

fun String.avatarUrl(): String {
    // When the marker prefix is present, everything after its first occurrence is returned.
    return if (this.startsWith(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
        this.substringAfter(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    } else {
        // Otherwise the address is trimmed and lowercased before hashing, so differences in case
        // and surrounding whitespace map to the same avatar.
        val encryptMD5 = this.trim().lowercase().encryptMD5()
        "https://fdn.geekzu.org/avatar/${encryptMD5}"
    }
}

//生成RequestBody
val Any.asRequestBody: RequestBody
    get() = GsonUtils.instance.bean2Json(this)
        .toRequestBody(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull())

//自定义setMargin函数
fun View.setMargin(l: Int, t: Int, r: Int, b: Int) {
    val layoutParams = layoutParams
    // Views whose layout params do not support margins are left untouched.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(l, t, r, b)
        requestLayout()//触发重新布局和重绘。
    }
}
/**
 * Changes the current params object in place and returns it. The view must already have layout
 * params, and the caller must assign them back or request a layout for the change to show.
 */
fun View.setParams(
    w: Int? = null, h: Int? = null
): ViewGroup.LayoutParams {
    val layoutParams = layoutParams
    w?.let { layoutParams.width = w }
    h?.let { layoutParams.height = h }
    return layoutParams

}
//比较版本
inline fun compareVersion(lastVersionName: String?): Boolean {
    // Null or empty input counts as not newer.
    if (lastVersionName.isNullOrEmpty()) return false
    val v1 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).split(*arrayOf<String>())
    val v2 = lastVersionName.split(*arrayOf<String>())
    val maxLength = max(v1.size, v2.size)
    // Compares segment by segment, treating missing or non-numeric segments as 0. For example,
    // segments [1,2] against [1,10] tie on 1, then 2 < 10 returns true. Equal versions return
    // false.
    for (i in 0 until maxLength) {
        val num1 = v1.getOrNull(i)?.toIntOrNull() ?: 0
        val num2 = v2.getOrNull(i)?.toIntOrNull() ?: 0
        if (num1 < num2) {
            return true
        } else if (num1 > num2) {
            return false
        }
    }
    return false
}

//只保留协议、主机和端口 解析失败返回原字符串
fun String.usd() = try {
    val url = URL(this)
    val port = if (url.port != -1) ":${url.port}" else ""
    url.protocol + "://" + url.host + port
} catch (e: Exception) {
    this
}

//按标记截取并去除首尾空白 出错返回空字符串
fun String.usp() = try {
    // If the outer marker is not found, indexOf returns -1 and substring throws, which yields "".
    // A missing inner marker makes the search start at index 2.
    substring(
        indexOf(
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            indexOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) + 3
        )
    ).trim()
} catch (e: Exception) {
    ""
}

//代理类型 Proxy.Type 转换为 String值
fun Proxy.Type.proxyTypeToString() =
    when (this) {
        // Each supported Proxy.Type maps to its own fixed string. Any other type yields "".
        Proxy.Type.Shadowsocks -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.ShadowsocksR -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Snell -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Socks5 -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Http -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Vmess -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Vless -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Trojan -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Hysteria -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Hysteria2 -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.Tuic -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        Proxy.Type.WireGuard -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else -> ""
    }
