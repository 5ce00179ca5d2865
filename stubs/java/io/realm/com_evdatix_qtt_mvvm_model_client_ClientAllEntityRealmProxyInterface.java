// Stand-in for the interface Realm's annotation processor generates for ClientAllEntity.
package io.realm;

public interface com_evdatix_qtt_mvvm_model_client_ClientAllEntityRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$customerName();

    void realmSet$customerName(String value);
}
