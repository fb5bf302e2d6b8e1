/*
 * Lists eight animation kinds as enum constants.
 */
package mns.phototo.video.entity;

public enum AnimationType {
	ALPHA,
	ROTATE,
	HORIZION_LEFT,
	HORIZION_RIGHT,
	HORIZON_CROSS,
	SCALE,
	FLIP_HORIZON, 
	FLIP_VERTICAL
}
