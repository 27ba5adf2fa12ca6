/*
 * Stand-in for com.litesuits.http.request.param.HttpParamModel (lite-http): marks a class whose
 * fields are sent as request parameters.
 */
package com.litesuits.http.request.param;

public interface HttpParamModel {
}
