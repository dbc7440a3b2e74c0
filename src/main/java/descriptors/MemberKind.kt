package descriptors

/** How a member came to be (declared, inherited, delegated or synthesized). */
interface MemberKind
