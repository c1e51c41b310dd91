/*
 * Single-method contract that maps a MappingInput to some result object.
 */
package app.functional;

import app.mapping.MappingInput;

public interface ResultMapper {
    Object map(MappingInput input);
}
