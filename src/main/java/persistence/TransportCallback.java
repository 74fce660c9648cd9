package persistence;

import android.database.Cursor;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import text.LogMessageBuilder;

import filter.SessionIdFilter;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.AutoValue_LogResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder$1;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One class implements several callback interfaces. The constructor picks kind, and each method
 * casts target by it: 0 Locale, 1 CctTransportBackend, 2 EventStore, 3 WorkInitializer, 6 Map, 7
 * SessionReportingCoordinator, 8 CountDownLatch. Calling a method for a kind it has no case for
 * reaches its default branch and fails the cast.
 */
public final class TransportCallback implements Function, com.google.android.datatransport.runtime.retries.Function,
    SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Continuation {

  public final int kind;
  public final Object target;

  public TransportCallback(CctTransportBackend target) {
    this.kind = 1;
    this.target = target;
  }

  public TransportCallback(WorkInitializer target) {
    this.kind = 3;
    this.target = target;
  }

  public TransportCallback(EventStore target) {
    this.kind = 2;
    this.target = target;
  }

  public TransportCallback(SessionReportingCoordinator target) {
    this.kind = 7;
    this.target = target;
  }

  public TransportCallback(Locale target) {
    this.kind = 0;
    this.target = target;
  }

  public TransportCallback(Map target) {
    this.kind = 6;
    this.target = target;
  }

  public TransportCallback(CountDownLatch target) {
    this.kind = 8;
    this.target = target;
  }

  @Override
  public final Object then(Task task) {
    switch (kind) {
      case 7:
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
        boolean isSuccessful = task.isSuccessful();
        boolean enqueued = false;
        // On success the session's report files in all three persistence directories are deleted.
        // On failure the files are left in place and false is returned.
        if (isSuccessful) {
          CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
          Logger.a.b(LogMessageBuilder.create("Crashlytics report successfully enqueued to DataTransport: ").append(report.b()).toString());
          CrashlyticsReportPersistence persistence = coordinator.b;
          String sessionId = report.b();
          SessionIdFilter sessionIdFilter = new SessionIdFilter(sessionId);
          for (File file : (ArrayList<File>) (ArrayList) CrashlyticsReportPersistence.a(CrashlyticsReportPersistence.e(persistence.c, sessionIdFilter), CrashlyticsReportPersistence.e(persistence.e, sessionIdFilter), CrashlyticsReportPersistence.e(persistence.d, sessionIdFilter))) {
            file.delete();
          }
          enqueued = true;
        } else {
          Logger logger = Logger.a;
          Exception exception = task.getException();
          if (logger.a(5)) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
          }
        }
        return enqueued;
      default:
        // Only kind 8 reaches here; it releases one waiter and always returns null.
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = Utils.a;
        latch.countDown();
        return null;
    }
  }

  @Override
  public final Object apply(Object next) {
    try {
      switch (kind) {
        case 0:
          return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p((Locale) target, (SupportSQLiteDatabase) next);
        case 1:
          {
            CctTransportBackend cctTransportBackend = (CctTransportBackend) target;
            CctTransportBackend.HttpRequest httpRequest = (CctTransportBackend.HttpRequest) next;

            Logging.a("CctTransportBackend", "Making request to: %s", httpRequest.a);
            URLConnection urlConnection = httpRequest.a.openConnection();

            HttpURLConnection urlConnection1 = (HttpURLConnection) urlConnection;
            // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
            urlConnection1.setConnectTimeout(30000);
            urlConnection1.setReadTimeout(cctTransportBackend.g);
            urlConnection1.setDoOutput(true);
            // Redirects are not followed here: 301, 302 and 307 go back to the caller with the
            // Location URL.
            urlConnection1.setInstanceFollowRedirects(false);
            urlConnection1.setRequestMethod("POST");
            urlConnection1.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
            // The body is gzip-compressed below, so this header must stay in step with the
            // GZIPOutputStream.
            urlConnection1.setRequestProperty("Content-Encoding", "gzip");
            urlConnection1.setRequestProperty("Content-Type", "application/json");
            urlConnection1.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = httpRequest.c;
            if (apiKey != null) {
              urlConnection1.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // connection stream closes.
            try (OutputStream out = urlConnection1.getOutputStream();
                OutputStream gzipStream = new GZIPOutputStream(out)) {
              DataEncoder dataEncoder = cctTransportBackend.a;
              BatchedLogRequest batchedLogRequest = httpRequest.b;
              BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
              ((JsonDataEncoderBuilder$1) dataEncoder).a(batchedLogRequest, writer);
            } catch (ConnectException | UnknownHostException connectionError) {
              Logging.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectionError);
              return new CctTransportBackend.HttpResponse(500, null, 0L);
            } catch (EncodingException | IOException encodeError) {
              Logging.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
              return new CctTransportBackend.HttpResponse(400, null, 0L);
            }

            int responseCode = urlConnection1.getResponseCode();
            Logging.e("CctTransportBackend", "Status Code: " + responseCode);
            Logging.e("CctTransportBackend", "Content-Type: " + urlConnection1.getHeaderField("Content-Type"));
            Logging.e("CctTransportBackend", "Content-Encoding: " + urlConnection1.getHeaderField("Content-Encoding"));
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
              // Any other non-200 code returns without reading a body, with a wait of 0.
              if (responseCode != 200) {
                return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
              }

              // The body is gunzipped only when the response's Content-Encoding is gzip; otherwise
              // it is read as is.
              try (InputStream inputStream = urlConnection1.getInputStream();
                  InputStream responseStream = "gzip".equals(urlConnection1.getHeaderField("Content-Encoding"))
                      ? new GZIPInputStream(inputStream)
                      : inputStream) {
                long nextRequestWait = ((AutoValue_LogResponse) LogResponse.a(new BufferedReader(new InputStreamReader(responseStream)))).a_3;
                return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWait);
              }
            } else {
              String location = urlConnection1.getHeaderField("Location");
              return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
            }
          }
        default:
          // Kind 6 groups cursor rows by the long in column 0, collecting Metadata built from
          // columns 1 and 2. For example, rows (5,"a","x") and (5,"b","y") go into the one set
          // stored under key 5.
          Map map = (Map) target;
          Cursor cursor = (Cursor) next;
          Encoding encoding = SQLiteEventStore.i;
          while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            // key is boxed to Long, so the map's keys must be Long for lookups to match.
            Set existing = (Set) map.get(key);
            Set hashSet;
            if (existing == null) {
              hashSet = new HashSet();
              map.put(key, hashSet);
            } else {
              hashSet = existing;
            }

            Object metadata = new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null);
            hashSet.add(metadata);
          }
          return null;
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException from the network calls are rethrown unchanged, not
      // wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object execute() {
    switch (kind) {
      case 2:
        // Only kind 2 reaches this case.
        return ((EventStore) target).e();
      default:
        WorkInitializer workInitializer = (WorkInitializer) target;
        // Kind 3 reaches here. It makes one call per transport context, in the iterator's order,
        // always with 1 as the second argument.
        Iterator iterator = workInitializer.b.z().iterator();
        while (iterator.hasNext()) {
          TransportContext transportContext = (TransportContext) iterator.next();
          workInitializer.c.a(transportContext, 1);
        }
        return null;
    }
  }

  // Rethrows checked exceptions unchanged through apply(), which declares none.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
