/*
 * Adds no fields; only the inherited status code and message are read.
 */
package com.mivino.tafa.service.response;

public class PostWallDeleteCommentResponse extends ResultMessage {

}
