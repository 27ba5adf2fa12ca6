package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * One floor of a spot ("inside_scenic" of ScenicSpotsBean). No member is read in this app, so the server may send an empty list.
 */
public class FloorBean implements Serializable {
}
