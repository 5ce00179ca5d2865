package com.evdatix.qtt.ui.adapter.constacts.tree;

import com.evdatix.qtt.mvp.model.entity.ContactsModel;

/** A contacts tree row for an office or a user: id and parentId are the model's. */
public class ContactsNode extends Node<String> {
    private final ContactsModel contactsModel;

    public ContactsNode(ContactsModel contactsModel) {
        this.contactsModel = contactsModel;
    }

    @Override
    public String get_id() {
        return contactsModel.getId();
    }

    @Override
    public String get_parentId() {
        return contactsModel.getParentId();
    }

    @Override
    public ContactsModel getContactsModel() {
        return contactsModel;
    }
}
