package optimization.decoder;

import javax.annotation.Nonnull;

/**
 * Converts a solution representation T into its decoded form D.
 */
public interface IDecoder<T, D>
{

    /**
     * allocation instance of new casted value
     *
     * @param code instance of type T for cast to D type.
     * @return Decoded code.
     */
    @Nonnull
    D decode(@Nonnull T code);


    /**
     * re-using decoded instance with cast value
     *
     * @param code    instance of type T for cast to D type.
     * @param decoded Decoded code.
     */
    void decode(@Nonnull T code, @Nonnull D decoded);
}
