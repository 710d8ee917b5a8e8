package com.facebook.ads;

/** Listens to a MediaView; handed on to its api by setListener. */
public interface MediaViewListener {
}
