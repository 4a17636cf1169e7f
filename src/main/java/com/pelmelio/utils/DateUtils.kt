/*
 * Converts between millisecond timestamps, Dates and formatted text, and classifies a moment
 * relative to now. Most same-day, same-month and same-year checks format both dates with one
 * pattern and compare the strings, so what counts as "the same" depends only on which fields that
 * pattern prints. formatQQTime chains these checks from today outward to pick a display form,
 * while the age, decade and hour-band helpers read Calendar fields in the default time zone. Each
 * call builds its own SimpleDateFormat with Locale.CHINA, and nothing is cached between calls.
 */
package com.pelmelio.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.OooO0o_2

object DateUtils {
    /**
     * [时间的常量表]
     */
    const val DAY_OF_MILLISECOND = 24 * 3600 * 1000L
    const val HOUR_OF_MILLISECOND = 3600 * 1000L
    const val MINUTE_OF_MILLISECOND = 60 * 1000L
    /**
     * A fixed 30-day span, 30 × 86,400,000 = 2,592,000,000 ms, not a calendar month.
     */
    const val MONTH_OF_MILLISECOND = 30 * DAY_OF_MILLISECOND

    /**
     * [以下是时间格式常量]
     */
    @JvmField
    val FORMAT_TYPE_1 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_2 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_3 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_4 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_5 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_6 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_7 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_8 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_9 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_10 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_11 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_12 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    @JvmField
    val FORMAT_TYPE_13 = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * 计算两个时间差，返回的是相差的天数
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return
     */
    fun differenceInDays(start: Long, end: Long): Int {
        // Integer division truncates toward zero: 36 hours gives 1, and end 36 hours before start
        // gives -1.
        return ((end - start) / DAY_OF_MILLISECOND).toInt()
    }

    /**
     * 将毫秒转化分钟
     *
     * @param millisecond
     * @return
     */
    fun millisecond2minute(millisecond: Long): Long {
        // Truncates, so 119,999 ms gives 1.
        return millisecond / MINUTE_OF_MILLISECOND
    }

    /**
     * 将分钟转化为毫秒
     *
     * @param min
     * @return
     */
    fun minute2millisecond(min: Long): Long {
        // Long multiplication is unchecked and wraps for very large inputs.
        return min * MINUTE_OF_MILLISECOND
    }

    /**
     * 获取指定时间距离现在的分钟差，传入的时间为毫秒时间戳
     *
     * @param minutes
     * @return
     */
    fun minutesAgo(minutes: Long): Int {
        // The argument is a timestamp, not a count of minutes. A future timestamp gives a negative
        // result, and 90 seconds ago gives 1.
        return ((currentTimeMillis() - minutes) / MINUTE_OF_MILLISECOND).toInt()
    }

    /**
     * 获取当前时间的毫秒值
     *
     * @return
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 格式化指定时间
     *
     * @param date
     * @return
     */
    fun format(date: Date = Date(), type: String): String {
        // Because date has a default but comes before type, a caller who omits date must pass type
        // by name.
        return SimpleDateFormat(type, Locale.CHINA).format(date)
    }

    fun format(time: Long, type: String): String {
        return SimpleDateFormat(type, Locale.CHINA).format(Date(time))
    }

    @Throws(ParseException::class)
    fun parse(time: String, type: String): Date {
        // A malformed string makes parse throw ParseException. The elvis substitutes the current
        // time only if the platform call yields null.
        return SimpleDateFormat(type, Locale.CHINA).parse(time) ?: Date()
    }


    /**
     * 按照QQ规则显示时间
     *
     * @param time 指定的时间
     * @return
     */
    fun formatQQTime(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        //今年
        if (isSameYear(calendar.time)) {
            // One formatter is shared by the over-an-hour, yesterday and same-week branches.
            val sdf = SimpleDateFormat(FORMAT_TYPE_6, Locale.CHINA)
            //同一天
            if (isSameDay(calendar.time)) {
                val minutesAgo: Int = minutesAgo(time)
                //一小时内显示分钟数，大于一小时直接显示时间
                if (minutesAgo < 60) {
                    // A result of 0 or 1, or a negative one for a later time today, returns the
                    // fixed text. From 2 to 59 the bare number is returned, with no unit: 45
                    // minutes ago gives "45".
                    return if (minutesAgo <= 1) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) else minutesAgo.toString()
                } else {
                    return sdf.format(calendar.time)
                }
            }
            //昨天
            if (isYesterday(calendar.time)) {
                // Yesterday is tested before the week check, so yesterday within the current week
                // still takes this branch.
                return "" + sdf.format(calendar.time)
                //同一周内
            } else if (isSameWeek(calendar.time)) {
                var week: String? = null
                // Calendar numbers Sunday as 1 through Saturday as 7, so exactly one of these
                // seven checks matches and week is never left null.
                if (calendar[Calendar.DAY_OF_WEEK] == 2) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 3) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 4) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 5) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 6) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 7) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                if (calendar[Calendar.DAY_OF_WEEK] == 1) {
                    week = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                return week + " " + sdf.format(calendar.time)
                //其他
            } else {
                // Reached for a time earlier this year that is not today, yesterday or in the
                // current week.
                return SimpleDateFormat(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), Locale.CHINA).format(calendar.time)
            }
            //非今年
        } else {
            // Any time whose calendar year differs from the current one, past or future.
            return SimpleDateFormat(FORMAT_TYPE_3, Locale.CHINA).format(calendar.time)
        }
    }

    /**
     * 是否是同一天
     *
     * @param date
     * @return
     */
    fun isSameDay(date: Date): Boolean {
        return isEqualsDate(date, Date(), FORMAT_TYPE_7)
    }

    /**
     * 是否是同一个月，是则返回true,否则返回false
     *
     * @param date
     * @return
     */
    fun isSameMonth(date: Date): Boolean {
        // The month pattern has to print the year as well, or the same month of different years
        // would compare equal.
        return isEqualsDate(date, Date(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 是否是同一周
     *
     * @param date
     * @return
     */
    fun isSameWeek(date: Date): Boolean {
        // Requiring the same year stops week numbers matching across years. A late-December date
        // that Calendar places in week 1 alongside early January is therefore rejected.
        if (isSameYear(date)) {
            val calendar = Calendar.getInstance()
            // The current week must be read before the calendar is moved to date. WEEK_OF_YEAR
            // follows the default locale's first day of week, not Locale.CHINA.
            val currentWeek: Int = calendar.get(Calendar.WEEK_OF_YEAR)
            calendar.time = date
            val preWeek: Int = calendar.get(Calendar.WEEK_OF_YEAR)

            //如果相等，表示为同一周
            return currentWeek == preWeek
        }
        return false
    }

    /**
     * 是否是同一年
     *
     * @param date
     * @return
     */
    fun isSameYear(date: Date): Boolean {
        return isEqualsDate(date, Date(), FORMAT_TYPE_10)
    }

    /**
     * 是否是昨天
     *
     * @param date
     * @return
     */
    fun isYesterday(date: Date): Boolean {
        // Moves the date forward one day and asks whether that lands on today. A time late
        // yesterday, plus 24 hours, falls later today and returns true.
        return isSameDay(getNextDay(date, 1))
    }

    /**
     * 是否是同一时间
     *
     * @param l1
     * @param l2
     * @param format
     * @return
     */
    fun isEqualsTimeMillis(l1: Long, l2: Long, format: String): Boolean {
        // Equality holds when both timestamps format identically. A year-only pattern makes any
        // two times in the same year equal.
        return format(l1, format) == format(l2, format)
    }


    /**
     * 是否是同一时间
     *
     * @param d1
     * @param d2
     * @param format
     * @return
     */
    fun isEqualsDate(d1: Date, d2: Date, format: String): Boolean {
        return format(d1, format) == format(d2, format)
    }

    /**
     * @param date
     * @return 获取date的下n天的Date
     */
    fun getNextDay(date: Date, n: Int): Date {
        val calender = Calendar.getInstance()
        calender.time = date
        // Calendar.add carries over month and year boundaries, and a negative n moves backward.
        calender.add(Calendar.DATE, n)
        return calender.time
    }

    /**
     * 根据生日来返回星座
     *
     * @param birthday birthday
     * @return 星座string
     */
    fun getConstellation(birthday: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        val month: Int = calendar.get(Calendar.MONTH)
        val monthDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is 0-based, so dayArr needs 12 cutoffs. For December, month + 1 is 12, so
        // constellationArr needs 13 entries. A day before the cutoff takes this month's entry and
        // any later day takes the next one.
        return if (monthDay < dayArr[month]) constellationArr[month] else constellationArr[month + 1]
    }

    private val dayArr = intArrayOf()
    private val constellationArr = arrayOf<String>()

    /*
     * @param birthday
     * @return 根据生日返回年龄
     */
    fun birthdayOfDate(birthday: Date): String {
        val now: Calendar = Calendar.getInstance()
        val born: Calendar = Calendar.getInstance()
        born.time = birthday
        // A birthday after now returns an empty string instead of a negative age.
        if (now.before(born)) { // 选择时间大于当前时间
            return ""
        }
        val yearNow: Int = now.get(Calendar.YEAR)
        val monthNow: Int = now.get(Calendar.MONTH)
        val dayOfMonthNow: Int = now.get(Calendar.DAY_OF_MONTH)
        val yearBirth: Int = born.get(Calendar.YEAR)
        val monthBirth: Int = born.get(Calendar.MONTH)
        val dayOfMonthBirth: Int = born.get(Calendar.DAY_OF_MONTH)
        // Starts from the year difference and subtracts one if this year's birthday hasn't
        // arrived. For someone born on day 15 with the same month now, on day 10 and 24 years
        // later, the age is 23. On day 15 it is 24.
        var age: Int = yearNow - yearBirth
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--
                }
            } else {
                // monthNow<monthBirth
                age--
            }
        }
        return age.toString()
    }

    fun getYearAfterText(time: Long): String {
        val yearAfter: Int = getYearAfter(time)
        // A decade value of 0 returns the fixed text. Any other value is returned as digits.
        return if (yearAfter == 0) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) else yearAfter.toString()
    }

    fun getYearAfter(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val year: Int = calendar.get(Calendar.YEAR)
        // Keeps the year's tens digit times ten: a year ending in 95 gives 90, one ending in 03
        // gives 0, and one ending in 10 gives 10.
        return year / 10 % 10 * 10
    }

    /**
     * 根据小时返回时段描述
     */
    fun getTimePeriodDesc(time: Long): String {
        // The hour comes from formatting with FORMAT_TYPE_8, so toInt throws NumberFormatException
        // if that pattern prints anything but digits.
        val hour: Int = format(time, FORMAT_TYPE_8).toInt()
        // The bands are half-open. The last band runs up to 25, so hours 21 through 23 land there,
        // and the empty string is reached only for an hour below 0 or above 24.
        return if (0 <= hour && hour < 4) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (4 <= hour && hour < 7) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (7 <= hour && hour < 10) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (10 <= hour && hour < 13) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (13 <= hour && hour < 15) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (15 <= hour && hour < 19) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (19 <= hour && hour < 21) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else if (21 <= hour && hour < 25) OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        else ""
    }


}
