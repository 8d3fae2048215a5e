// Stand-in for the host program: com.ur.util.persist.FileUtils, plain.
package com.ur.util.persist;

public class FileUtils {}
