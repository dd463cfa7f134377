/*
 * Serializable base, so models can go into Intent extras and Bundles as Serializable values.
 */
package library.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
