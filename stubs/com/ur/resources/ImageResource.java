// Stand-in for the host program: com.ur.resources.ImageResource, plain.
package com.ur.resources;

public class ImageResource {}
