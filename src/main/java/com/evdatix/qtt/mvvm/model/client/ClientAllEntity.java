/*
 * Realm model pairing a customer id with a customer name, both plain strings. The public getters
 * and setters call the realmGet$/realmSet$ methods rather than touching the fields. When Realm
 * hands back a managed proxy subclass, its overrides of those methods then read and write the
 * database instead of these fields.
 */
package com.evdatix.qtt.mvvm.model.client;

import io.realm.RealmObject;
import io.realm.com_evdatix_qtt_mvvm_model_client_ClientAllEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ClientAllEntity extends RealmObject
        implements com_evdatix_qtt_mvvm_model_client_ClientAllEntityRealmProxyInterface {

    private String id;
    private String customerName;

    /**
     * Injects the object context only when the instance is a Realm proxy; unmanaged instances skip
     * this step.
     */
    public ClientAllEntity() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCustomerName() {
        return realmGet$customerName();
    }

    public void setCustomerName(String customerName) {
        realmSet$customerName(customerName);
    }

    @Override
    public String realmGet$customerName() {
        return customerName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$customerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
