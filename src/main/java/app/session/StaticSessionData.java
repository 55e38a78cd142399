/*
 * Concrete SessionData that returns three value objects fixed at construction and compares, hashes
 * and prints by them.
 */
package app.session;

public final class StaticSessionData extends SessionData {

  public final AppDataValue appData;
  public final OsDataValue osData;
  public final DeviceDataValue deviceData;

  public StaticSessionData(
          AppDataValue appData,
          OsDataValue osData,
          DeviceDataValue deviceData) {
    // No null checks here; equals and hashCode dereference all three fields, so each must be
    // non-null.
    this.appData = appData;
    this.osData = osData;
    this.deviceData = deviceData;
  }

  @Override
  public final AppData getAppData() {
    return appData;
  }

  @Override
  public final DeviceData getDeviceData() {
    return deviceData;
  }

  @Override
  public final OsData getOsData() {
    return osData;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SessionData and compares component by component through the getters, so equality
    // depends on each component's own equals.
    if (o instanceof SessionData) {
      SessionData that = (SessionData) o;
      return appData.equals(that.getAppData())
              && osData.equals(that.getOsData())
              && deviceData.equals(that.getDeviceData());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Same multiply-by-1000003 then XOR scheme as OsDataValue, applied to the three component
    // hashes.
    h *= 1000003;
    h ^= appData.hashCode();
    h *= 1000003;
    h ^= osData.hashCode();
    h *= 1000003;
    h ^= deviceData.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "StaticSessionData{"
            + "appData=" + appData + ", "
            + "osData=" + osData + ", "
            + "deviceData=" + deviceData
            + "}";
  }
}
