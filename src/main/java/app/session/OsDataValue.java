/*
 * Immutable OsData value that reads the Android release and codename from Build.VERSION when
 * constructed, stores a caller-supplied rooted flag, and compares, hashes and prints by those
 * three fields.
 */
package app.session;

import android.os.Build;

import app.session.SessionData.OsData;

public final class OsDataValue extends OsData {

  public final String osRelease;
  public final String osCodeName;
  public final boolean rooted;

  /** Reads the OS release and codename from Build.VERSION. */
  public OsDataValue(boolean rooted) {

    final String osRelease = Build.VERSION.RELEASE;
    final String osCodeName = Build.VERSION.CODENAME;
    // Fails fast on a null Build field so equals, hashCode and toString can dereference both
    // strings without checks.
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.rooted = rooted;
  }

  @Override
  public final boolean isRooted() {
    return rooted;
  }

  @Override
  public final String getOsCodeName() {
    return osCodeName;
  }

  @Override
  public final String getOsRelease() {
    return osRelease;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any OsData implementation through its getters, not only OsDataValue.
    if (o instanceof OsData) {
      OsData that = (OsData) o;
      return osRelease.equals(that.getOsRelease())
          && osCodeName.equals(that.getOsCodeName())
          && rooted == that.isRooted();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Multiply by 1000003 then XOR in each field in turn; 1231 and 1237 are the hash codes Boolean
    // uses for true and false.
    h *= 1000003;
    h ^= osRelease.hashCode();
    h *= 1000003;
    h ^= osCodeName.hashCode();
    h *= 1000003;
    h ^= rooted ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + rooted
        + "}";
  }
}
