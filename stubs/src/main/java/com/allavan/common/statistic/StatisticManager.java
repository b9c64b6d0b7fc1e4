/*
 * Stand-in for the hosting platform: measures calls. push starts a record on the calling
 * thread's stack, pop ends the newest one and keeps it, in memory, among the last
 * KEPT_MESSAGES finished records, which getFinishedMessages returns (oldest first). A pop with
 * nothing pushed does nothing. Nothing is sent anywhere.
 */
package com.allavan.common.statistic;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class StatisticManager {

	public static final int KEPT_MESSAGES = 1000;

	private static final ThreadLocal<Deque<StatisticMessage>> RUNNING = new ThreadLocal<Deque<StatisticMessage>>() {
		protected Deque<StatisticMessage> initialValue() {
			return new ArrayDeque<StatisticMessage>();
		}
	};

	private static final Deque<StatisticMessage> FINISHED = new ArrayDeque<StatisticMessage>();

	public static void push(StatisticMessage message) {
		message.start();
		RUNNING.get().push(message);
	}

	public static void pop() {
		StatisticMessage message = RUNNING.get().poll();
		if (message == null) {
			return;
		}
		message.end();
		synchronized (FINISHED) {
			if (FINISHED.size() >= KEPT_MESSAGES) {
				FINISHED.removeFirst();
			}
			FINISHED.addLast(message);
		}
	}

	/** The last finished records of all threads, oldest first. */
	public static List<StatisticMessage> getFinishedMessages() {
		synchronized (FINISHED) {
			return new ArrayList<StatisticMessage>(FINISHED);
		}
	}
}
