/*
 * Declares a public class with no fields, no methods and only the default constructor.
 */
package com.video.photo.videotophoto212.model;

public class SnapItem2 {
}
