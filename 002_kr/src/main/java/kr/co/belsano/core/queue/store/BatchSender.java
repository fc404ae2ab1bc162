package kr.co.belsano.core.queue.store;

/**
 * MessageDispatcher 와 QueueMonitorThread 가 만들기만 하고 쓰지 않는다.
 */
public class BatchSender {
}
