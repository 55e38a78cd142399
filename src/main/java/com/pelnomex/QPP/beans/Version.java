/*
 * Serializable marker type with no fields or behaviour.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;

public class Version implements Serializable {
}
