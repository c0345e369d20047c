/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.vbo;

/** Holds nothing: no vertex buffers are made. */
public class VertexBufferObjectManager {
}
