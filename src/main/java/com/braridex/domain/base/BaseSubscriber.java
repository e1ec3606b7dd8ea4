/*
 * Abstract Subscriber base whose payload type is bounded to BaseBean subtypes and which adds no
 * members.
 */
package com.braridex.domain.base;

import com.braridex.data.base.BaseBean;
import com.braridex.net.remote.Subscriber;

public abstract class BaseSubscriber<T extends BaseBean>
        implements Subscriber<T> {

}
