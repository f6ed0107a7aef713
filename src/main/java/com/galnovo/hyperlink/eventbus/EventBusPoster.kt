package com.galnovo.hyperlink.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Helps to call publish in event bus.
 */
class EventBusPoster(private val eventBus: EventBus) {

    /**
     * Delivers to subscribers registered right now and does not keep the event afterwards.
     */
    fun post(event: Any) {
        eventBus.post(event)
    }

    /**
     * The last event of each class is kept, so subscribers that register later still receive it.
     */
    fun postSticky(event: Any) {
        eventBus.postSticky(event)
    }
}
