/*
 * Stores crash events as JSON files in per-session directories and lists report files and session
 * ids. persistEvent encodes an event and names it "event" plus ten digits from the shared
 * eventCounter, adding a trailing underscore when fatal. It writes the file under the session,
 * then calls capEventCount to trim that session's non-fatal events to the limit read from the
 * settings provider. collectEventFiles and listSessionIds only read directory listings from the
 * FileStore and return them in descending name order.
 */
package app.crash.events;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.k_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import serialization.ReportSerializer;

/**
 * This class manages data file operations.
 */
public final class EventFileStore {
  public static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * Five characters for "event" plus ten zero-padded digits, so a name like event0000000042
   * compares by its counter value.
   */
  public static final int prefixLength = 15;
  public static final ReportSerializer serializer = new ReportSerializer();
  public static final FileNameDescComparator fileNameComparator = new FileNameDescComparator();
  public static final FileComparator fileComparator = new FileComparator();

  /**
   * Per-instance sequence starting at 0; getAndIncrement gives each concurrent persistEvent call a
   * distinct number.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public final FileStore fileStore;
  public final com.google.firebase.crashlytics.internal.settings.f_2 settingsProvider;
  public final k_2 reportLogger;

  public EventFileStore(
      @NonNull FileStore fileStore,
      @NonNull com.google.firebase.crashlytics.internal.settings.f_2 settingsProvider,
      @NonNull k_2 reportLogger) {
    this.fileStore = fileStore;
    this.settingsProvider = settingsProvider;
    this.reportLogger = reportLogger;
  }

  public static void deleteFiles(final List<File> files) {
    for (final File file : files) {
      file.delete();
    }
  }

  @NonNull
  public static String readFile(@NonNull final File file) throws IOException {
    // All bytes are collected before decoding, so a multi-byte UTF-8 character split across two
    // reads is still decoded whole.
    final byte[] buffer = new byte[8192];
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try (FileInputStream fis = new FileInputStream(file)) {
      int n = 0;
      while ((n = fis.read(buffer)) > 0) {
        bos.write(buffer, 0, n);
      }
      return new String(bos.toByteArray(), UTF8);
    }
  }

  public static void writeFile(File file, String content) throws IOException {
    // FileOutputStream without append replaces any existing content, and the writer is closed even
    // when write throws.
    try (OutputStreamWriter fos =
        new OutputStreamWriter(new FileOutputStream(file), EventFileStore.UTF8)) {
      fos.write(content);
    }
  }

  /**
   * Collect event files. Files from the first two directories are returned first, then the
   * remaining files are sorted and appended.
   *
   * @return List of event files.
   */
  public ArrayList<File> collectEventFiles() {
    final ArrayList<File> files = new ArrayList<>();
    files.addAll(FileStore.safeArrayToList(fileStore.firstReportsDir.listFiles()));
    files.addAll(FileStore.safeArrayToList(fileStore.secondReportsDir.listFiles()));
    // The first two directories are merged and sorted together by descending name, while the
    // remaining directory is sorted on its own so its files always come last.
    Collections.sort(files, fileNameComparator);
    final List<File> unorganizedFiles = FileStore.safeArrayToList(fileStore.remainingReportsDir.listFiles());
    Collections.sort(unorganizedFiles, fileNameComparator);
    files.addAll(unorganizedFiles);
    return files;
  }

  @NonNull
  public NavigableSet<String> listSessionIds() {
    final List<String> dirs = FileStore.safeArrayToList(fileStore.sessionsDir.list());
    // TreeSet drops duplicate names, and the descending view puts the largest id first.
    return new TreeSet<>(dirs).descendingSet();
  }

  public void persistEvent(
      @NonNull CrashlyticsReport.e_2.d_2 event,
      @NonNull String sessionId,
      boolean isFatal) {
    final int maxEventCount = settingsProvider.b().a.a;
    final String jsonString = ReportSerializer.ENCODER.encode(event);
    // Counter 7 gives event0000000007, or event0000000007_ when fatal; Locale.US keeps the digits
    // ASCII.
    final String fileName = "event"
        + String.format(Locale.US, "%010d", eventCounter.getAndIncrement())
        + (isFatal ? "_" : "");
    try {
      writeFile(fileStore.getSessionFile(sessionId, fileName), jsonString);
    } catch (IOException ex) {
      // A failed write is only logged, and capping still runs.
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
    }
    capEventCount(sessionId, maxEventCount);
  }

  private void capEventCount(String sessionId, int maxEventCount) {
    final FilenameFilter eventFileFilter = new EventFileFilter();
    final File sessionDir = new File(fileStore.sessionsDir, sessionId);
    sessionDir.mkdirs();
    final List<File> eventFiles = FileStore.safeArrayToList(sessionDir.listFiles(eventFileFilter));
    // Ascending prefix order deletes the lowest counters first, and EventFileFilter skips names
    // ending in an underscore, so fatal events are neither counted nor removed. With 10 files and
    // a limit of 8, the two lowest go; a zero or negative difference deletes nothing.
    Collections.sort(eventFiles, new EventPrefixComparator());
    final int numEventsToRemove = eventFiles.size() - maxEventCount;
    for (int i = 0; i < numEventsToRemove && i < eventFiles.size(); i++) {
      final File fileToRemove = eventFiles.get(i);
      FileStore.deleteFile(fileToRemove);
    }
  }
}
