package com.welmenix.solnenia;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The thumbnail loader handed to the picture picker (Matisse). The picker hands selection to the
 * system picker, which draws its own thumbnails, so the picker calls nothing here.
 */
public class ImageLoaderEngine implements ImageEngine {
}
