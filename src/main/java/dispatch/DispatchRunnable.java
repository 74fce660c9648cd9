package dispatch;

import androidx.constraintlayout.helper.widget.Carousel;

import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.CrossProcessLock;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.lorvevia.b2b.custom.ImgPreviewer;

import installations.InstallationsRefreshTask;

import java.util.concurrent.Executor;

import persistence.TransportCallback;

/**
 * One Runnable serves several targets. The constructor used fixes kind, and run() casts target
 * back to that constructor's type, so a new target type needs a new kind and a matching case.
 */
public final class DispatchRunnable implements Runnable {

  public final int kind;

  public final Object target;

  public DispatchRunnable(ImgPreviewer target) {
    this.kind = 4;
    this.target = target;
  }

  public DispatchRunnable(CellLayoutManager target) {
    this.kind = 1;
    this.target = target;
  }

  public DispatchRunnable(WorkInitializer target) {
    this.kind = 2;
    this.target = target;
  }

  public DispatchRunnable(Carousel target) {
    this.kind = 0;
    this.target = target;
  }

  public DispatchRunnable(FirebaseInstallations target) {
    this.kind = 3;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 4, the ImgPreviewer target, has no case of its own and is handled by default.
    switch (kind) {
      case 0:
        Carousel.a((Carousel) target);
        break;
      case 1:
        ((CellLayoutManager) target).e(true);
        break;
      case 2:
        WorkInitializer workInitializer = (WorkInitializer) target;
        // A callback built from a WorkInitializer gets kind 3, so its execute() runs the branch
        // over all transport contexts.
        workInitializer.d.a(new TransportCallback(workInitializer));
        break;
      case 3:
        FirebaseInstallations installations = (FirebaseInstallations) target;
        Object generationLock = FirebaseInstallations.m;
        PersistedInstallationEntry entry;
        // The entry is read and rewritten only while this static monitor is held and before the
        // file lock object is released in finally.
        synchronized (FirebaseInstallations.m) {
          FirebaseApp firebaseApp = installations.a;
          firebaseApp.a();
          CrossProcessLock fileLock = CrossProcessLock.a(firebaseApp.a, "generatefid.lock");

          try {
            entry = installations.c.b();
            if (entry.i()) {
              String fid = installations.f(entry);
              PersistedInstallation persistedInstallation = installations.c;
              // The rewritten entry carries the value from f(entry) and status UNREGISTERED, and
              // it is persisted before either lock is dropped.
              entry = entry.j().d(fid).g(PersistedInstallation.RegistrationStatus.UNREGISTERED).a();
              persistedInstallation.a(entry);
            }
          } finally {
            // The lock object may be null. Calling b() in finally means it is reached even when
            // reading or writing the entry throws.
            if (fileLock != null) {
              fileLock.b();
            }
          }
        }

        // These calls run after both locks are released, so the refresh work stays outside the
        // locked section.
        installations.i(entry);
        Executor executor = installations.i;
        InstallationsRefreshTask refreshTask = new InstallationsRefreshTask(installations, false);
        executor.execute(refreshTask);
        break;
      default:
        ImgPreviewer.showPreview((ImgPreviewer) target);
        break;
    }
  }
}
