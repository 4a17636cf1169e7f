/*
 * Counts its latch down on success, failure, completion or a plain run, so a thread awaiting the
 * latch wakes on whichever event arrives. The no-argument constructor makes a latch of one.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnSuccessListener, ExceptionListener, CompletionAction, OnCompleteListener {
	public final CountDownLatch latch;
	@Override public void onSuccess(Object result) { latch .countDown(); }
	@Override public void onFailure(Exception e) { latch .countDown(); }
	@Override public void run() { latch .countDown(); }
	@Override public void onComplete(Task task) { latch .countDown(); }
	public CountDownListener(CountDownLatch latch) { this.latch = latch; }
	public CountDownListener() { latch = new CountDownLatch(1); }
}
