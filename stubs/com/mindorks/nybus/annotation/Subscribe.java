// Stand-in for the NYBus library (com.mindorks.nybus), which no registry here serves: marks a method that
// NYBus calls with each event posted on the channel named by channelId.
package com.mindorks.nybus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String channelId() default "default";
}
