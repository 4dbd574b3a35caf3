/*
 * A Watchdog tied to one stream. When its timeout fires it closes the stream with error code 9
 * and, unless a ping is already awaiting its pong, schedules a ping on the stream's connection.
 * throwIfTimedOut turns a fired timeout into a SocketTimeoutException for the caller.
 */
package app.util;

import task.Scheduler;
import timeout.Watchdog;

import java.net.SocketTimeoutException;

public final class HeartbeatTask extends Watchdog
{
  public final Stream stream;

  public HeartbeatTask(Stream stream)
  {
    this.stream = stream;
  }

  @Override
  public final void timedOut()
  {
    stream.closeWithError(9);
    Connection connection = stream.connection;
    synchronized (connection) {
      long received = connection.pongsReceived;
      long sent = connection.pingsSent;
      // an earlier ping is still waiting for its pong
      if (received < sent) {
        return;
      }
      // The counters and the deadline change under the connection lock, so at most one ping is
      // outstanding. The pong deadline is one second (10^9 ns) from now.
      connection.pingsSent = sent + 1L;
      connection.pongDeadlineNs = System.nanoTime() + 1000000000;
    }
    Scheduler scheduler = connection.writerQueue;
    String name = StringBuilders.appendPair(new StringBuilder(), connection.name, " ping");
    // The ping runs on the connection's writer queue with no delay, outside the lock.
    scheduler.schedule(new ConnectionTask(name, connection, 0), 0L);
  }

  public final void throwIfTimedOut() {
    try {
      // When exit() returns true, a SocketTimeoutException is thrown. Any throwable from this
      // block, including that one, is rethrown unchanged through sneakyThrow.
      if (exit()) {
        throw new SocketTimeoutException("timeout");
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
