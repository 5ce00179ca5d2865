// Stand-in for the interface Realm's annotation processor generates for NetWorkDiskLocationEntity.
package io.realm;

public interface com_evdatix_qtt_mvvm_model_network_disk_NetWorkDiskLocationEntityRealmProxyInterface {
    String realmGet$uploadFolderId();

    void realmSet$uploadFolderId(String value);

    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$size();

    void realmSet$size(String value);

    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$transmitType();

    void realmSet$transmitType(String value);

    String realmGet$transmitState();

    void realmSet$transmitState(String value);

    String realmGet$downloadUrl();

    void realmSet$downloadUrl(String value);

    String realmGet$uploadPath();

    void realmSet$uploadPath(String value);

    int realmGet$progress();

    void realmSet$progress(int value);
}
