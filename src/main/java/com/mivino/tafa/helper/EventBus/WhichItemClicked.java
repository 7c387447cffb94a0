package com.mivino.tafa.helper.EventBus;

/**
 * Event type MainActivity subscribes to; it carries nothing.
 */
public class WhichItemClicked {
}
