/*
 * Realm model describing one file transfer with the network disk, either an upload or a download.
 * It records the target folder, file identity, size, type, transfer state, download address or
 * local upload path, and an integer progress. Callers read and write through the public getters
 * and setters, and each of these forwards to a realmGet$/realmSet$ method. On an unmanaged object
 * those methods touch the private fields directly, while a managed Realm proxy overrides them to
 * go to the database. Every text attribute, size included, is kept as a String, so nothing here
 * parses or validates numbers, URLs or state values.
 */
package com.evdatix.qtt.mvvm.model.network_disk;

import io.realm.RealmObject;
import io.realm.com_evdatix_qtt_mvvm_model_network_disk_NetWorkDiskLocationEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 保存正在进行的文件上传和下载
 */
public class NetWorkDiskLocationEntity extends RealmObject
        implements com_evdatix_qtt_mvvm_model_network_disk_NetWorkDiskLocationEntityRealmProxyInterface {
    /**
     * 云盘文件夹id
     */
    private String uploadFolderId;

    /**
     * 文件id
     */
    private String id;

    /**
     * 文件名称
     */
    private String name;

    /**
     * 文件大小
     */
    private String size;

    /**
     * 文件类型
     */
    private String type;

    /**
     * 传输类型，上传or下载
     */
    private String transmitType;

    /**
     * 传输状态，等待or进行中or暂停
     */
    private String transmitState;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 上传文件本地地址
     */
    private String uploadPath;

    /**
     * 传输进度
     */
    private int progress;

    /**
     * Context injection happens only for Realm-managed proxy subclasses; objects built with new
     * stay unmanaged.
     */
    public NetWorkDiskLocationEntity() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUploadFolderId() {
        return realmGet$uploadFolderId();
    }

    public void setUploadFolderId(String uploadFolderId) {
        realmSet$uploadFolderId(uploadFolderId);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Size comes back as whatever text was stored; no unit or numeric form is enforced here.
     */
    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTransmitType() {
        return realmGet$transmitType();
    }

    /**
     * Any string is accepted; no check restricts it to an upload or download value.
     */
    public void setTransmitType(String transmitType) {
        realmSet$transmitType(transmitType);
    }

    public String getTransmitState() {
        return realmGet$transmitState();
    }

    /**
     * The value is stored as given, with no check of allowed states or of the order in which
     * states change.
     */
    public void setTransmitState(String transmitState) {
        realmSet$transmitState(transmitState);
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
    }

    public String getUploadPath() {
        return realmGet$uploadPath();
    }

    public void setUploadPath(String uploadPath) {
        realmSet$uploadPath(uploadPath);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    /**
     * No range is enforced, so a negative or oversized value is stored exactly as given.
     */
    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Returns the raw field; a managed proxy overrides this method to read the stored column
     * instead.
     */
    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$transmitState() {
        return transmitState;
    }

    @Override
    public String realmGet$transmitType() {
        return transmitType;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uploadFolderId() {
        return uploadFolderId;
    }

    @Override
    public String realmGet$uploadPath() {
        return uploadPath;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$transmitState(String transmitState) {
        this.transmitState = transmitState;
    }

    @Override
    public void realmSet$transmitType(String transmitType) {
        this.transmitType = transmitType;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uploadFolderId(String uploadFolderId) {
        this.uploadFolderId = uploadFolderId;
    }

    @Override
    public void realmSet$uploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
