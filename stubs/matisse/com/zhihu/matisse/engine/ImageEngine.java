// Stand-in for Matisse 0.5.x (not served by any registry): only the members this app calls.
package com.zhihu.matisse.engine;

/**
 * The thumbnail loader handed to the picker. This stand-in hands selection to the system picker,
 * which draws its own thumbnails, so it calls no loader method.
 */
public interface ImageEngine {
}
