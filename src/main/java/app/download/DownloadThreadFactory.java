/*
 * Supplies threads for download work, naming each from a fixed prefix plus a per-factory counter
 * that starts at 1 and rises by one per thread, and placing every thread in the thread group of
 * whichever thread built the factory.
 */
package app.download;

import app.text.StringOps;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载线程工厂
 *
 * 线程命名规则：
 * FileDownloader-[name][threadNumber]
 */
public final class DownloadThreadFactory implements ThreadFactory {

    // 线程计数器，用于生成线程编号
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    // 创建线程时使用的线程组
    public final java.lang.ThreadGroup group;

    // 线程名称前缀
    public final String namePrefix;

    static {
        new AtomicInteger(1);
    }

    /**
     * 创建下载线程工厂
     * @param fileName 名称，用于线程标识
     */
    public DownloadThreadFactory(String fileName) {
        // 获取当前线程组
        group = Thread.currentThread().getThreadGroup();
        // 构造线程名称前缀
        namePrefix = StringOps.concat("FileDownloader-", fileName);
    }

    /**
     * The counter is atomic, so threads created concurrently by the same factory still get
     * distinct numbers.
     */
    @Override
    public Thread newThread(Runnable runnable) {
        // 生成线程名称
        String threadName = namePrefix + threadCounter.getAndIncrement();
        // 创建新线程（0表示使用默认栈大小）
        Thread thread = new Thread(group, runnable, threadName, 0);

        // 确保不是守护线程
        if (thread.isDaemon()) {
            // A new thread inherits daemon status from the thread that creates it, so a call from
            // a daemon thread would otherwise give a thread the JVM does not wait for.
            thread.setDaemon(false);
        }

        // 设置默认优先级（5为Java默认正常优先级）
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            // Priority is likewise inherited from the creator; if the group's maximum priority is
            // below 5, setPriority caps the value at that maximum.
            thread.setPriority(Thread.NORM_PRIORITY);
        }

        return thread;
    }
}
