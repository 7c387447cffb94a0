/*
 * Reply to sending a post-wall comment; it carries only the inherited status block.
 */
package com.mivino.tafa.service.response;

public class PostWallSendCommentResponse extends ResultMessage {

}
