package bzh.jojal.widget.radialmenu;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Test helper: runs code on the JavaFX thread, headless through Monocle, and waits for it.
 */
public class Fx {

  static {
    Platform.startup(() -> { });
  }

  public interface Job {
    void run() throws Exception;
  }

  public static void run(Job job) throws Exception {
    CompletableFuture<Void> done = new CompletableFuture<>();
    Platform.runLater(() -> {
      try {
        job.run();
        done.complete(null);
      } catch (Throwable t) {
        done.completeExceptionally(t);
      }
    });
    done.get(10, TimeUnit.SECONDS);
  }
}
