package com.galnovo.hyperlink.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Helps to call subscribe in event bus.
 */
class EventBusSubscriber(private val eventBus: EventBus) {

    fun register(obj: Any) {
        eventBus.register(obj)
    }

    /**
     * Pair this with register, or the bus keeps a reference to the object.
     */
    fun unregister(obj: Any) {
        eventBus.unregister(obj)
    }
}
