package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor extends TypeProvider {
   /**
    * Returns a type constructor, so configuration calls can be chained.
    */
   TypeConstructor withConfig(TypeAttributes2 config);

   SnapshotSettings getSettings();

   Collection<KotlinType> getItems();

   List<TypeParameter> getEntries();

   boolean isReady();

   BuiltIns getHeader();
}
