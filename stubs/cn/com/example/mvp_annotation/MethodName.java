// Stand-in for the mvp_annotation library (cn.com.example.mvp_annotation, cannot be had here):
// marks a field with the request it names (path, method url, request type). No processor reads it
// in this build.
package cn.com.example.mvp_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface MethodName {
    String path();

    String url();

    int requestType() default 0;
}
