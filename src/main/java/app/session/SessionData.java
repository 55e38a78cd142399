/*
 * Abstract read-only view of a session split into app, device and OS groups, each a nested
 * abstract class of getters; StaticSessionData and OsDataValue give concrete values.
 */
package app.session;

import app.info.SessionInfo;

public abstract class SessionData {

  public abstract AppData getAppData();

  public abstract DeviceData getDeviceData();

  public abstract OsData getOsData();

  /**
   * App identity, version and installation details plus the linked SessionInfo.
   */
  public abstract static class AppData {

    public abstract String getIdentifier();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getBuildId();

    public abstract String getInstallationUuid();

    public abstract SessionInfo getSessionInfo();

  }


  /**
   * getDeviceState and getArch return plain int codes whose meaning is not fixed here.
   */
  public abstract static class DeviceData {
    public abstract int getDeviceState();

    public abstract String getModelName();

    public abstract int getArch();

    public abstract long getStorageBytes();

    public abstract long getTotalRam();

    public abstract int getProcessorCount();

    public abstract boolean isEmulator();

    public abstract String getBrand();

    public abstract String getManufacturer();
  }

  public abstract static class OsData {

    public abstract String getOsRelease();

    public abstract String getOsCodeName();

    public abstract boolean isRooted();
  }
}
