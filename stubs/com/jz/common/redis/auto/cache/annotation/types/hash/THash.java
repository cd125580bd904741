// Stand-in for the THash annotation of the maker's common library, which no registry serves. The Redis cache
// that reads it belongs to the maker's framework and is not rebuilt here, so the annotation is inert.
package com.jz.common.redis.auto.cache.annotation.types.hash;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface THash {

    int keyArgsIndex();
}
