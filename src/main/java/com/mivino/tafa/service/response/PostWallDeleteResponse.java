/*
 * No fields of its own; the inherited status block is everything.
 */
package com.mivino.tafa.service.response;

public class PostWallDeleteResponse extends ResultMessage {

}
