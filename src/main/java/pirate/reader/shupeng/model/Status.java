/*
 * Plain holder: code defaults to 0 and msg to null, so a Status that nothing filled reads as
 * success with no message.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;

/**
 * The "status" member of every reply: a non-zero code means the request failed, with msg telling why.
 */
public final class Status implements Serializable {

	/**
	 * Keep stable so stored Status objects keep deserializing.
	 */
	private static final long serialVersionUID = 7969443929965164378L;
	public String msg;
	public int code;
}
