/*
 * Routes registration and posting through the default EventBus using one lazily created instance.
 */
package com.torteto.readlib.event

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 的封装
 */
class EvenBusUtil private constructor() {

    companion object {
        private val INSTANCE: EvenBusUtil by lazy { EvenBusUtil() }

        @JvmStatic
        fun instance(): EvenBusUtil {
            return INSTANCE
        }
    }

    /**
     * Checking first makes repeated register calls harmless, because EventBus throws when a
     * subscriber is registered twice.
     */
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     * A subscriber that was never registered is skipped instead of being passed to EventBus.
     */
    fun unRegister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun isRegistered(subscriber: Any): Boolean {
        return EventBus.getDefault().isRegistered(subscriber)
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * EventBus keeps sticky events and delivers them to subscribers that register later.
     */
    fun postSticky(event: Any) {
        EventBus.getDefault().postSticky(event)
    }
}
