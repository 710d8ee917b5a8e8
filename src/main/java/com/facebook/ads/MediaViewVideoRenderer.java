package com.facebook.ads;

/** A custom video renderer; handed on to a MediaView's api by setVideoRenderer. */
public class MediaViewVideoRenderer {
}
