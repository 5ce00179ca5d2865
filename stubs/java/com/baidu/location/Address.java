// Stand-in for the Baidu Location SDK: the address part of a fix.
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
