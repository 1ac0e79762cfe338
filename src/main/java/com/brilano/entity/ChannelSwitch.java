/*
 * Plain mutable holder for an id, an integer channelswitch value and a string channelway value,
 * each readable and writable both as a public field and through a getter and setter.
 */
package com.brilano.entity;

public class ChannelSwitch {

    public int id;
    public int channelswitch;
    public String channelway;

    public int getChannelswitch() {
        return channelswitch;
    }

    public String getChannelway() {
        return channelway;
    }

    public int getId() {
        return id;
    }

    public void setChannelswitch(int channelswitch) {
        this.channelswitch = channelswitch;
    }

    public void setChannelway(String channelway) {
        this.channelway = channelway;
    }

    public void setId(int id) {
        this.id = id;
    }

}
