package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Base of MuseumDetailResponse, whose payload is in "result". It adds no members of its own.
 */
public class BaseResponse implements Serializable {
}
