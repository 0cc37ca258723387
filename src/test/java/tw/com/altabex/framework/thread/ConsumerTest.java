/*
 * Feeds three items to an anonymous Consumer and checks that its process calls see them in the
 * order they were stored.
 */
package tw.com.altabex.framework.thread;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConsumerTest {
  @Test
  public void processesStoredItemsInOrder() throws Exception {
    final List processed = new ArrayList();
    final BarrierSignaler done = new BarrierSignaler(3);
    Consumer consumer = new Consumer() {
      public void process(Object object) {
        processed.add(object);
        done.signal();
      }
    };
    consumer.start();
    consumer.store("a");
    consumer.store("b");
    consumer.store("c");
    // wait needs done's monitor. The loop gives up after 50 waits of at most 100 ms, about 5 s, if
    // the items never arrive.
    synchronized (done) {
      for (int i = 0; i < 50 && processed.size() < 3; i++) {
        done.wait(100);
      }
    }
    consumer.terminate();
    // A bounded join keeps the test from hanging if the thread never ends.
    consumer.join(2000);
    assertEquals(Arrays.asList(new Object[] {"a", "b", "c"}), processed);
  }
}
