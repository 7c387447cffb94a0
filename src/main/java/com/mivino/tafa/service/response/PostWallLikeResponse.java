/*
 * Declares nothing; a like call is judged by the inherited status.
 */
package com.mivino.tafa.service.response;

public class PostWallLikeResponse extends ResultMessage {

}
