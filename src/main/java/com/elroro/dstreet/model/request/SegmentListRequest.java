/*
 * Declares no fields, so Gson writes an instance as an empty object {}.
 */
package com.elroro.dstreet.model.request;

@SuppressWarnings("unchecked")
public class SegmentListRequest {

}
